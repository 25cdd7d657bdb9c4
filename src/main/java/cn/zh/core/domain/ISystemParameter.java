package cn.zh.core.domain;

/**
 * 系统参数，由调用方注入
 */
public interface ISystemParameter {

	/**
	 * @return 上传文件所在目录
	 */
	public String getFileUploadFolder();
}

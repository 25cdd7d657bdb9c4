package cn.zh.search.service;

import org.compass.core.CompassException;
import org.compass.core.CompassHits;

/**
 * Search entry points: raw hits for the caller to convert, or paged results built by the helper.
 */
public interface ISearchOperations {
	
	/**
	 * 查询搜索结果
	 * @param query 搜索关键值
	 * @return 符合搜索的记录<CompassHits> hits
	 * 查询结果需要二次操作CompassHits结果集 -- hits转换成JavaBean
	 */
	public CompassHits search(String query);
	

	/**
	 * 使用compass帮助提供的帮助器查询结果
	 * @param cmd 搜索命令
	 * @param pageSize 每页尺寸
	 * @return 搜索结果
	 * @throws CompassException compass内部出错异常信息
	 */
	public ZhCompassSearchResults searchByHelper(ZhCompassSearchCommand cmd, Integer pageSize)throws CompassException;

}

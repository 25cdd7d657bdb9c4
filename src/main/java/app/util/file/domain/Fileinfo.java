/*
 * Compass-searchable record of an uploaded file: id is the index id, fileaddress is a searchable
 * property, and filecontent is indexed under the name content, the name that searches and
 * highlight lookups use.
 */
package app.util.file.domain;

import cn.zh.core.base.domain.BaseModel;

import org.compass.annotations.Searchable;
import org.compass.annotations.SearchableId;
import org.compass.annotations.SearchableProperty;

/**
 * 上传文件信息，文件文本以content字段建索引
 */
@Searchable
public class Fileinfo extends BaseModel {

	@SearchableId
	private String id;
	@SearchableProperty
	private String fileaddress;
	@SearchableProperty(name = "content")
	private String filecontent;

	public void setId(String id) {
		this.id = id;
	}

	public String getFileaddress() {
		return fileaddress;
	}

	public void setFileaddress(String fileaddress) {
		this.fileaddress = fileaddress;
	}

	public void setFilecontent(String filecontent) {
		this.filecontent = filecontent;
	}
}

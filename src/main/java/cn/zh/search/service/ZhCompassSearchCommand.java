/*
 * Carries one search request to the search helper: either a query string or a prebuilt
 * CompassQuery, plus an optional page number. Each constructor fills only one of the two query
 * forms and leaves the other null.
 */
package cn.zh.search.service;

import org.compass.core.CompassQuery;

/**
 * 搜索命令类，对护层传递的查询参数进行封装，在执行搜索方法时统一传递
 */
public class ZhCompassSearchCommand {

	private String query;
	private CompassQuery compassQuery;
	private Integer page;


	public ZhCompassSearchCommand() {
	}

	public ZhCompassSearchCommand(String query) {
		this(query, null);
	}

	/**
	 * Page stays null when a one-argument constructor delegates here.
	 */
	public ZhCompassSearchCommand(String query, Integer page) {
		this.query = query;
		this.page = page;
	}

	public ZhCompassSearchCommand(CompassQuery query) {
		this(query, null);
	}

	public ZhCompassSearchCommand(CompassQuery query, Integer page) {
		this.compassQuery = query;
		this.page = page;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public CompassQuery getCompassQuery() {
		return compassQuery;
	}

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}
}

/*
 * Pairs one page of detached hits with the count of all hits; past the last page the array is
 * empty.
 */
package cn.zh.search.service;

import org.compass.core.CompassHit;

/**
 * 分页搜索结果：当前页已分离的结果（带高亮片段）及总结果数
 */
public class ZhCompassSearchResults {

	private CompassHit[] hits;
	private int totalHits;

	public ZhCompassSearchResults(CompassHit[] hits, int totalHits) {
		this.hits = hits;
		this.totalHits = totalHits;
	}

	public CompassHit[] getHits() {
		return hits;
	}

	public int getTotalHits() {
		return totalHits;
	}
}

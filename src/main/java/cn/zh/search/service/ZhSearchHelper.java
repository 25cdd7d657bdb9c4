/*
 * Extends the paging search helper so that, before hits are detached, each hit on the current page
 * gets a highlighted fragment of its content field.
 */
package cn.zh.search.service;

import org.compass.core.Compass;
import org.compass.core.CompassHits;
import org.compass.core.CompassSession;

/**
 * 自定义搜索帮助器类集成原compass包中搜索帮助器类
 *
 */

public class ZhSearchHelper extends ZhCompassSearchHelper {

	public ZhSearchHelper(Compass compass, Integer pageSize) {
		super(compass, pageSize);
	}
	

	/**
	 * 在结果分离前，为当前页的每条结果的content字段生成高亮片段
	 */
	@Override
	protected void doProcessBeforeDetach(ZhCompassSearchCommand searchCommand,CompassSession session, CompassHits hits, int from, int length) {
		// With from 10 and length 10, this covers hits 10 to 19.
		for(int i=from;i<from+length;i++){
			//为返回结果集加高亮
			hits.highlighter(i).fragment("content");
		}
	}
}

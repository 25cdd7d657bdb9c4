package cn.zh.search.service.impl;

import cn.zh.search.service.ISearchOperations;
import cn.zh.search.service.ZhCompassSearchCommand;
import cn.zh.search.service.ZhCompassSearchHelper;
import cn.zh.search.service.ZhCompassSearchResults;
import cn.zh.search.service.ZhSearchHelper;

import org.compass.core.CompassException;
import org.compass.core.CompassHits;
import org.compass.spring.CompassDaoSupport;

/**
 * 搜索引擎服务操作类
 */
public class SearchOperationsCompass extends CompassDaoSupport implements ISearchOperations {

	/**
	 * 查询搜索结果
	 * @param query 搜索关键值
	 * @return 符合搜索的记录<CompassHits> hits
	 * 查询结果需要二次操作CompassHits结果集 -- hits转换成JavaBean
	 */
	public CompassHits search(String query) {
		// Returns live hits; the caller converts them to beans.
		return this.getCompassTemplate().find(query);
	}
	
	/**
	 * 使用自定义搜索帮助器分页查询结果
	 * @param command 搜索命令
	 * @param pageSize 每页尺寸
	 * @return 搜索结果
	 * @throws CompassException compass内部出错
	 */
	public ZhCompassSearchResults searchByHelper(ZhCompassSearchCommand command, Integer pageSize)
			throws CompassException {
		ZhCompassSearchHelper searchHelper ;
		// 使用搜索帮助
		searchHelper = new ZhSearchHelper(getCompass(), pageSize);
		return searchHelper.search(command);
	}
}

/*
 * Runs a search command inside one CompassTemplate transaction and returns only the requested
 * page, detached, with the count of all hits. A prebuilt CompassQuery on the command wins over its
 * query string, which is trimmed first. Subclasses may override doProcessBeforeDetach to act on
 * the page while the session is still open.
 */
package cn.zh.search.service;

import org.compass.core.Compass;
import org.compass.core.CompassHit;
import org.compass.core.CompassHits;
import org.compass.core.CompassSession;
import org.compass.core.CompassTemplate;

/**
 * 分页搜索帮助器：在一个事务中执行搜索命令，分离当前页的结果
 */
public class ZhCompassSearchHelper {

	private Compass compass;
	/**
	 * 每页尺寸，为null时所有结果在一页
	 */
	private Integer pageSize;

	public ZhCompassSearchHelper(Compass compass, Integer pageSize) {
		this.compass = compass;
		this.pageSize = pageSize;
	}

	/**
	 * 执行搜索命令，页码从0开始，为null时取第一页
	 */
	public ZhCompassSearchResults search(ZhCompassSearchCommand command) {
		// With neither a query object nor a non-blank string, it returns an empty page and a total
		// of 0 without opening a session.
		if (command.getCompassQuery() == null
				&& (command.getQuery() == null || command.getQuery().trim().length() == 0)) {
			return new ZhCompassSearchResults(new CompassHit[0], 0);
		}
		return new CompassTemplate(compass).execute(session -> {
			CompassHits hits = command.getCompassQuery() != null ? command.getCompassQuery().attach(session).hits()
					: session.find(command.getQuery().trim());
			int from = 0;
			int length = hits.length();
			if (pageSize != null) {
				from = (command.getPage() == null ? 0 : command.getPage()) * pageSize;
				// For 3 hits and size 2, page 1 gives from 2 and length 1, and page 2 gives from 4
				// and length 0 rather than a negative length.
				length = Math.max(0, Math.min(pageSize, hits.length() - from));
			}
			doProcessBeforeDetach(command, session, hits, from, length);
			return new ZhCompassSearchResults(hits.detach(from, length).getHits(), hits.length());
		});
	}

	/**
	 * 分离结果前对当前页的处理，默认不做任何事
	 */
	protected void doProcessBeforeDetach(ZhCompassSearchCommand searchCommand, CompassSession session,
			CompassHits hits, int from, int length) {
	}
}

package lius.index;

import lius.config.LiusConfig;

import org.springframework.core.io.Resource;

/**
 * Replaces LIUS's indexer factory: gives an indexer when the config lists the file's MIME type.
 */
public class IndexerFactory {

	public static IndexService getIndexer(Resource resource, LiusConfig config) {
		String mimeType = IndexService.TIKA.detect(resource.getFilename());
		if (!config.getMimeTypes().contains(mimeType)) {
			throw new IllegalArgumentException("No indexer for " + mimeType + ": " + resource);
		}
		return new IndexService();
	}
}

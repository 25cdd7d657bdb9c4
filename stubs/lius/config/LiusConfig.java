package lius.config;

import java.util.Set;

/**
 * Replaces LIUS's config: the MIME types that the config file lists for indexing.
 */
public class LiusConfig {

	private final Set<String> mimeTypes;

	public LiusConfig(Set<String> mimeTypes) {
		this.mimeTypes = mimeTypes;
	}

	public Set<String> getMimeTypes() {
		return mimeTypes;
	}
}

package lius.index;

import org.apache.tika.Tika;
import org.springframework.core.io.Resource;

/**
 * Replaces LIUS's indexer: extracts the text of a file with Apache Tika.
 */
public class IndexService {

	static final Tika TIKA = new Tika();

	static {
		TIKA.setMaxStringLength(-1);
	}

	public ParsingResult getLiusDocument(Resource resource) {
		try {
			return new ParsingResult(TIKA.parseToString(resource.getInputStream()));
		} catch (Exception e) {
			throw new IllegalStateException("Cannot parse " + resource, e);
		}
	}
}

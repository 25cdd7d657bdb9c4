package lius.index;

import org.apache.tika.Tika;
import org.springframework.core.io.Resource;

/**
 * Replaces LIUS's indexer: extracts the text of a file with Apache Tika.
 */
public class IndexService {

	private final Tika tika = new Tika();

	public ParsingResult getLiusDocument(Resource resource) {
		tika.setMaxStringLength(-1);
		try {
			return new ParsingResult(tika.parseToString(resource.getInputStream()));
		} catch (Exception e) {
			throw new IllegalStateException("Cannot parse " + resource, e);
		}
	}
}

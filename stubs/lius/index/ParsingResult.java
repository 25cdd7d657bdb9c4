package lius.index;

/**
 * Replaces LIUS's parsing result: the text extracted from a file.
 */
public class ParsingResult {

	private final String content;

	public ParsingResult(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}
}

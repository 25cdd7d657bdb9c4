/*
 * Collects the mime attribute of each indexer element in the XML resource into a LiusConfig.
 */
package lius.config;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.Resource;
import org.w3c.dom.NodeList;

/**
 * Replaces LIUS's config builder: reads the indexer elements of a config file.
 */
public class LiusConfigBuilder {

	private static final LiusConfigBuilder INSTANCE = new LiusConfigBuilder();

	public static LiusConfigBuilder getSingletonInstance() {
		return INSTANCE;
	}

	public LiusConfig getLiusConfig(Resource resource) {
		try (InputStream in = resource.getInputStream()) {
			NodeList indexers = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getElementsByTagName("indexer");
			Set<String> mimeTypes = new HashSet<String>();
			for (int i = 0; i < indexers.getLength(); i++) {
				mimeTypes.add(indexers.item(i).getAttributes().getNamedItem("mime").getNodeValue());
			}
			return new LiusConfig(mimeTypes);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot read " + resource, e);
		}
	}
}

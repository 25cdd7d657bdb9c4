/*
 * Runs the index and search operations against a real Compass index in a temporary folder. Before
 * each test, three files are written to the folder root and Compass is built mapping Fileinfo and
 * the nested Note. Both operations share that Compass with the root as upload folder, the index is
 * emptied, and Compass is closed after each test. The Fileinfo objects carry only a name, so each
 * match on file text depends on the index operations reading that file from the upload folder.
 */
package cn.zh.search.service.impl;

import static org.junit.Assert.*;

import app.util.file.domain.Fileinfo;

import cn.zh.core.base.domain.BaseModel;
import cn.zh.search.service.ZhCompassSearchCommand;
import cn.zh.search.service.ZhCompassSearchResults;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.compass.annotations.*;
import org.compass.core.*;
import org.compass.core.config.CompassConfiguration;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SearchServiceTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Compass compass;
	private IndexOperationsCompass index = new IndexOperationsCompass();
	private SearchOperationsCompass search = new SearchOperationsCompass();

	/**
	 * 调用方自己的领域对象
	 */
	@Searchable
	public static class Note extends BaseModel {
		@SearchableId
		String id;
		@SearchableProperty(name = "content")
		String text;
	}

	@Before
	public void setUp() throws IOException {
		write("a.txt", "全文搜索引擎 lucene 一");
		// The markup lets createIndexIndexesFileText check that tag names such as body are not
		// found, only the page text.
		write("b.html", "<html><body><p>网页 lucene 二</p></body></html>");
		write("c.txt", "lucene 三");
		compass = new CompassConfiguration().setConnection(folder.newFolder("index").getPath())
				.addClass(Fileinfo.class).addClass(Note.class).buildCompass();
		index.setCompass(compass);
		index.setSystemParameter(() -> folder.getRoot().getPath() + File.separator);
		search.setCompass(compass);
		index.initIndex();
	}

	@After
	public void tearDown() {
		compass.close();
	}

	private void write(String name, String text) throws IOException {
		Files.writeString(new File(folder.getRoot(), name).toPath(), text);
	}

	private static Fileinfo file(String name) {
		Fileinfo f = new Fileinfo();
		f.setId(name);
		f.setFileaddress(name);
		return f;
	}

	private ZhCompassSearchResults find(String query, Integer page, Integer pageSize) {
		return search.searchByHelper(new ZhCompassSearchCommand(query, page), pageSize);
	}

	private int total(String query) {
		// A null page and page size put all hits on one page, so this counts every match.
		return find(query, null, null).getTotalHits();
	}

	private static String first(ZhCompassSearchResults results) {
		// Returns the address of the first hit on the page, so the page must hold at least one
		// hit.
		return ((Fileinfo) results.getHits()[0].getData()).getFileaddress();
	}

	@Test
	public void createIndexIndexesFileText() {
		index.createIndex(file("a.txt"));
		index.createIndex(file("b.html"));
		assertEquals("a.txt", first(find("搜索", null, null)));
		assertEquals("b.html", first(find("网页", null, null)));
		assertEquals(0, total("body"));
	}

	@Test
	public void updateIndexReplacesFileText() throws IOException {
		// The file is rewritten between save and update, so the later asserts show that
		// updateIndex reads the file again and drops the old text.
		index.saveIndex(file("c.txt"));
		write("c.txt", "新内容");
		index.updateIndex(file("c.txt"));
		assertEquals(0, total("lucene"));
		assertEquals(1, total("内容"));
	}

	@Test
	public void deleteIndexRemovesObject() {
		index.createIndex(file("a.txt"));
		index.deleteIndex(file("a.txt"));
		assertEquals(0, total("搜索"));
	}

	@Test
	public void initIndexEmptiesIndex() {
		index.createIndex(file("a.txt"));
		index.initIndex();
		assertEquals(0, total("搜索"));
	}

	/**
	 * search returns live hits that need the caller's open transaction: data is read inside it,
	 * and reading after commit and close must throw CompassException.
	 */
	@Test
	public void searchGivesLiveHitsInCallersTransaction() {
		index.createIndex(file("a.txt"));
		CompassSession session = compass.openSession();
		CompassTransaction tx = session.beginTransaction();
		assertEquals("a.txt", ((Fileinfo) search.search("搜索").data(0)).getFileaddress());
		tx.commit();
		session.close();
		try {
			search.search("搜索").data(0);
			fail();
		} catch (CompassException expected) {
		}
	}

	@Test
	public void searchByHelperPagesHighlightedHits() {
		for (String name : new String[] { "a.txt", "b.html", "c.txt" }) {
			index.createIndex(file(name));
		}
		// With three hits and page size 2, page 0 holds two, no page size holds all three, page 1
		// holds the last one and page 2 holds none, while every page reports a total of 3.
		assertEquals(2, find("lucene", null, 2).getHits().length);
		assertEquals(3, find("lucene", null, null).getHits().length);
		ZhCompassSearchResults last = find("lucene", 1, 2);
		assertEquals(1, last.getHits().length);
		assertEquals(3, last.getTotalHits());
		// Highlighting wraps the matched term in b tags within the content property.
		assertTrue(last.getHits()[0].getHighlightedText().getHighlightedText("content").contains("<b>lucene</b>"));
		ZhCompassSearchResults past = find("lucene", 2, 2);
		assertEquals(0, past.getHits().length);
		assertEquals(3, past.getTotalHits());
	}

	@Test
	public void searchByHelperRunsCompassQuery() {
		index.createIndex(file("a.txt"));
		index.createIndex(file("c.txt"));
		// Only a prebuilt term query on content is set, so the helper runs it instead of a query
		// string.
		ZhCompassSearchCommand command = new ZhCompassSearchCommand(compass.queryBuilder().term("content", "三"));
		assertEquals("c.txt", first(search.searchByHelper(command, null)));
	}

	@Test
	public void blankQueryGivesNoHits() {
		index.createIndex(file("a.txt"));
		// A query of only spaces must give no hits even though a.txt is indexed.
		assertEquals(0, total(" "));
	}

	@Test
	public void otherModelsAreIndexedAsGiven() {
		// Note has no file, so its text is indexed from the field, and saveIndex after a change
		// must replace the earlier text.
		Note note = new Note();
		note.id = "1";
		note.text = "便签";
		index.createIndex(note);
		note.text = "备忘";
		index.saveIndex(note);
		assertEquals(0, total("便签"));
		assertEquals(1, total("备忘"));
	}
}

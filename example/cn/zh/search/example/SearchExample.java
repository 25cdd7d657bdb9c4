/*
 * Indexes every plain file in the folder named by the first argument, then searches for the second
 * argument at ten hits per page. It prints the total and each hit's highlighted content. Each
 * Fileinfo gets only the file name, as both id and address. The index operations get the folder
 * through the upload-folder lambda.
 */
package cn.zh.search.example;

import app.util.file.domain.Fileinfo;

import cn.zh.search.service.ZhCompassSearchCommand;
import cn.zh.search.service.ZhCompassSearchResults;
import cn.zh.search.service.impl.IndexOperationsCompass;
import cn.zh.search.service.impl.SearchOperationsCompass;

import java.io.File;

import org.compass.core.Compass;
import org.compass.core.CompassHit;
import org.compass.core.config.CompassConfiguration;

/**
 * 示例：为上传目录中的每个文件建索引，再分页搜索
 * 参数：上传目录 搜索关键值 [页码]
 */
public class SearchExample {

	public static void main(String[] args) {
		File folder = new File(args[0]);
		Compass compass = new CompassConfiguration().setConnection("target/example-index")
				.addClass(Fileinfo.class).buildCompass();
		IndexOperationsCompass index = new IndexOperationsCompass();
		index.setCompass(compass);
		index.setSystemParameter(() -> folder.getPath() + File.separator);
		index.initIndex();
		for (File file : folder.listFiles(File::isFile)) {
			Fileinfo f = new Fileinfo();
			f.setId(file.getName());
			f.setFileaddress(file.getName());
			index.createIndex(f);
		}
		SearchOperationsCompass search = new SearchOperationsCompass();
		search.setCompass(compass);
		// The page number is optional and zero-based; null makes the helper use the first page, so
		// page 1 holds hits 10 to 19.
		Integer page = args.length > 2 ? Integer.valueOf(args[2]) : null;
		ZhCompassSearchResults results = search.searchByHelper(new ZhCompassSearchCommand(args[1], page), 10);
		System.out.println(results.getTotalHits() + " hits");
		for (CompassHit hit : results.getHits()) {
			System.out.println(((Fileinfo) hit.getData()).getFileaddress() + ": "
					+ hit.getHighlightedText().getHighlightedText("content"));
		}
		compass.close();
	}
}

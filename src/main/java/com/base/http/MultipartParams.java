package com.base.http;

import java.io.File;
import java.util.Map;

/**
 * Supplies the text parts and the file parts of a multipart upload as two separate maps keyed by
 * String.
 */
public interface MultipartParams {
	
	/**
	 * @return a map<K,V> of String parameters to be uploaded with the multipart
	 *         request
	 */
	Map<String, String> getStringParams();

	/**
	 * @return a Map<K,V> of File types to be uploaded with the multipart request
	 */
	Map<String, File> getFileUploads();
	
}

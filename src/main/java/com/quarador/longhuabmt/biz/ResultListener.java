/*
 * Callback that receives either a result object or a plain text result.
 */
package com.quarador.longhuabmt.biz;

public interface ResultListener {

	void onResult(Object data);

	void onResultText(String data);
}

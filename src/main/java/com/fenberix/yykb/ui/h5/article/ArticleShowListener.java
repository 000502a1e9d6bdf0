package com.fenberix.yykb.ui.h5.article;

/**
 * Receives only articles whose id parsed to 0 or more.
 */
public interface ArticleShowListener {

	/** h5页面用{@code JsBridge} 传递数据，其中的 {@code id} 合法时将回调此方法。 */
	public void onShow(ArticleInfo articleInfo);

}

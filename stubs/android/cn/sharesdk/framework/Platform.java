// Stand-in for ShareSDK's Platform: share() reports done at once; nothing is sent.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

	public static final int ACTION_SHARE = 9;

	private PlatformActionListener listener;

	Platform() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (listener != null)
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
	}

	/**
	 * These setters keep nothing, unlike ShareSDK's ShareParams, whose values share() sends.
	 */
	public static class ShareParams {
		public void setShareType(int shareType) {
		}

		public void setText(String text) {
		}

		public void setImageUrl(String imageUrl) {
		}

		public void setTitle(String title) {
		}

		public void setUrl(String url) {
		}
	}
}

// Stand-in for Baidu navigation's IBNavigatorListener: told when guidance ends (the back key).
package com.baidu.navisdk.ui.routeguide;

public interface IBNavigatorListener {

	int PAGE_JUMP_WHEN_GUIDE_END = 1;

	void onPageJump(int jumpTiming, Object arg);
}

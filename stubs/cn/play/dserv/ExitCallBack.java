// Stand-in for the carrier SDK's answer to its exit confirmation.
package cn.play.dserv;

public interface ExitCallBack {
	void exit();

	void cancel();
}

/*
 * Plain record of one user's nickname, avatar address and id, filled from a cursor row by
 * UserProfileDao.findProfile.
 */
package app.userprofile;

public class UserProfile {
	/**
	 * 用户昵称
	 */
	public String nick;
	/**
	 * 用户头像地址
	 */
	public String headimg;
	/**
	 * 用户id
	 */
	public String userid;

	public void setNick(String nick) {
		this.nick = nick;
	}

	public String getNick() {
		return nick;
	}

	public String getHeadimg() {
		return headimg;
	}

	public void setHeadimg(String headimg) {
		this.headimg = headimg;
	}

	/**
	 * userid has no getter, so read the public field.
	 */
	public void setUserid(String userid) {
		this.userid = userid;
	}
}

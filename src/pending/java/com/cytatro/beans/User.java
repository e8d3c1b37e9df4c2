/*
 * Keeps the signed-in user as a row of the User table through ActiveAndroid. The static lookups
 * that take no id read only the first row, so the code treats the table as holding one user. The
 * update methods match rows on user_id, and cleanUserData removes the user together with the card,
 * read-notification and guest-email data.
 */
package com.cytatro.beans;

import android.content.Context;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.cytatro.DataManager;

import java.io.Serializable;

@Table(name = "User")
public class User extends CytatroRecord implements Serializable {

	@Column(name = "token")
	private String token;
	@Column(name = "first_name")
	private String first_name;
	@Column(name = "last_name")
	private String last_name;
	@Column(name = "email")
	private String email;

	@Column(name = "fbuild")
	private String fbuild;

	@Column(name = "avatar_medium")
	private String avatar_medium;
	@Column(name = "iecode")
	private String iecode;
	@Column(name = "user_id")
	private String id;


	public User(String first_name, String last_name, String email, String fbuild, String avatar, String iecode, String id) {
		this.first_name = first_name;
		this.last_name = last_name;
		this.email = email;
		this.fbuild = fbuild;
		this.avatar_medium = avatar;
		this.iecode = iecode;
		this.id = id;
	}

	public User() {
		super();
	}


	public String getFirst_name() {
		return first_name;
	}
	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}
	public String getLast_name() {
		return last_name;
	}
	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}


	/**
	 * Returns "" when no avatar is stored and the value as is when it contains "http" anywhere, so
	 * "https" values pass too. Otherwise it puts "http:" in front, which turns a scheme-relative
	 * path into a full one.
	 */
	public String getAvatar() {
		return avatar_medium != null ? ((avatar_medium.contains("http")) ? avatar_medium : "http:"+avatar_medium) : "";
	}


	public String getIecode() {
		return iecode;
	}


	public void setIecode(String iecode) {
		this.iecode = iecode;
	}


	public String getUserId() {
		return id;
	}


	public void setId(String id) {
		this.id = id;
	}

	public String getFullName(){
		return first_name + " " +last_name;
	}


	/**
	 * Deletes the stored cards and read-notification records, blanks the guest email held by
	 * DataManager, then deletes every User row, so getCurentUser and getUserToken return null
	 * afterwards.
	 */
	public static void cleanUserData(Context c){
		ACCreditCard.deleteAll();
		NotificationReaded.deleteAll();
		DataManager.getInstance(c).setGuestEmail("");
		new Delete().from(User.class).execute();
	}


	public String getToken() {
		return token;
	}


	public void setToken(String token) {
		this.token = token;
	}


	public static String getUserToken(){
		User authToken = new Select().from(User.class).executeSingle();
		if(authToken != null){
			return authToken.token;
		}

		return null;
	}

	public static User getCurentUser(){
		User user = new Select().from(User.class).executeSingle();
		return user;
	}

	public static void updateUser(User userUpdate){
		// Needs a stored row with the same user_id, since its fields are set below without a null
		// check. Token and id keep their stored values.
		User user = new Select().from(User.class).where("user_id =? ",userUpdate.getUserId()).executeSingle();

		user.first_name = userUpdate.first_name;
		user.last_name = userUpdate.last_name;
		user.iecode = userUpdate.iecode;
		user.email = userUpdate.email;
		user.fbuild = userUpdate.fbuild;
		user.avatar_medium = userUpdate.avatar_medium;

		user.save();

	}

	public void updateCodeIE(String code){
		// Writes to the database only; the iecode field of this object keeps its old value until
		// the row is read again.
		new Update(User.class).set("iecode =?", code).where("user_id =? ",getUserId()).execute();
	}
	
	public void updateEmail(String email){
	    // Only checks that some User row exists. The update then applies to rows matching this
	    // object's id and leaves this object's email field unchanged.
	    User user = new Select().from(User.class).executeSingle();
		if (user != null) {
		  new Update(User.class).set("email = ?", email).where("user_id =? ",getUserId()).execute();
		}
	}
}

package com.galretra.security;

import ae.galdetor.arena.common.util.StringUtil;
import ae.galdetor.arena.db.model.User;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.crypto.codec.Base64;
import org.springframework.stereotype.Component;

@Component
public class JwtTokenUtil {
	private Map<String, ae.galdetor.arena.db.model.User> tokenMap = Collections.synchronizedMap(new HashMap<String, ae.galdetor.arena.db.model.User>());
	private final SecureRandom random = new SecureRandom();
	
	/**
	 * Generate Token with user information
	 * [0] = username + ":" + 
	 * [1] = Issue date time in milliseconds since epoch + ":" + 
	 * [2] = Expired date time in milliseconds since epoch + ":" +
	 * [3] = Random value
	 * 
	 * @param user: WebUser of UserDetails
	 * @return token
	 */
	public String generateToken(UserDetails user) {
		Calendar cal = Calendar.getInstance();
		
		Long issueTime = cal.getTimeInMillis();
		cal.add(Calendar.DAY_OF_YEAR, 1); // Session is valid for next 24 hours
		
		StringBuilder rawToken = new StringBuilder();
		
		//username
		rawToken.append(user.getUsername()).append(":");
		
		//Issue date
		rawToken.append(issueTime).append(":");
		
		//Expired date
		rawToken.append(cal.getTimeInMillis()).append(":");
		
		//random value
		rawToken.append(new BigInteger(130, random).toString(32));

		byte[] encrptyBytes = org.springframework.security.crypto.codec.Base64.encode(rawToken.toString().getBytes());

		return new String(encrptyBytes);
	}
	
	/**
	 * Get Username from Token
	 * 
	 * @param token 
	 * @return username
	 */
	public String getUsernameFromToken(String token) {
		return parseToken(token, 0);
	}
	
	/**
	 * Get issue date from Token
	 * 
	 * @param token
	 * @return issued date as milliseconds since epoch
	 */
	public Long getIssueDateFromToken(String token) {
		String timeStr = parseToken(token, 1);
		if(!StringUtil.isEmpty(timeStr)) {
			return Long.parseLong(timeStr);
		}
		
		return 0L;
	}
	
	
	/**
	 * Get expired date from Token
	 * 
	 * @param token
	 * @return expired date as milliseconds since epoch
	 */
	public Long getExpiredDateFromToken(String token) {
		String timeStr = parseToken(token, 2);
		if(!StringUtil.isEmpty(timeStr)) {
			return Long.parseLong(timeStr);
		}
		
		return 0L;
	}
	
	
	/**
	 * Validate given token is valid.
	 * 
	 * @param token
	 * @param unlimit: if this is true, token will never be expired
	 * @return true/false
	 */
	public Boolean validateToken(String token, Boolean unlimit) {
		try {
			Long issueTime = getIssueDateFromToken(token);
			Long expireTime = getExpiredDateFromToken(token);

			//get current time in milliseconds
			Long now = Calendar.getInstance().getTimeInMillis();
			
			User user = tokenMap.get(token);

			if(unlimit) {
				return issueTime <= now && user!=null;
			}
			
			//If current time is between both date, it is valid.
			return issueTime <= now && now <= expireTime && user!=null;
		} catch (Exception ex) {

		}
		return false;
	}
	
	private String parseToken(String token, Integer part) {
		try {
			byte[] tokenByte = org.springframework.security.crypto.codec.Base64
					.decode(token.getBytes());

			String StringToken = new String(tokenByte);
			String[] tokenPart = StringToken.split(":");

			return tokenPart[part];
		} catch (Exception ex) {

		}
		return "";
	}
	
	public void addTokenToMap(String token,String ipAddress, User user){
		tokenMap.put(token, user);
	}
	
	public User getUserByHeader(HttpServletRequest request){
		String token = request.getHeader("Authenticat");
         User result = tokenMap.get(token);
		if(result == null){
			result = new User(4L);
			result.setUsername("nbi");
		}
		return result;		
	}
	
	public User getUserByToken(String token){
         User result = tokenMap.get(token);
		return result;		
	}
	
	public void clearToken(String token,String ipAddress){
		tokenMap.remove(token);
	}
	
}

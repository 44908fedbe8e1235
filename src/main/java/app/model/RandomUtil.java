/*
 * Builds random strings by drawing characters, with repetition, from a given set. Each call uses a
 * new java.util.Random. The String and digit variants delegate to the char-array one.
 */
package app.model;

import java.util.Random;

public class RandomUtil {
    
    /**
     * 在给定char数组中，返回固定位数的随机字符串
     */
    public static String randomFromCharArray(char[] randomCharArray, int bits) {

	// A bits value of 0 gives an empty string, while a negative count or a null or empty set gives
	// null.
	if (null == randomCharArray || 0 == randomCharArray.length || bits < 0) {
	    return null;
	}
	StringBuilder sb = new StringBuilder(bits);
	Random rand = new Random();
	for (int i = 0; i < bits; i++) {
	    // Each index is uniform over 0..length-1, so a character listed twice in the set is drawn
	    // twice as often.
	    int randIndex = rand.nextInt(randomCharArray.length);
	    sb.append(randomCharArray[randIndex]);
	}

	return sb.toString();

    }
    
    /**
     * 字符串作为random的基础：最基本的就是 "0123456789"
     */
    public static String randomFromString(String baseChars, int bits){
	if(null == baseChars || baseChars.equals("")){
	    return null;
	}
	return randomFromCharArray(baseChars.toCharArray(), bits);
    }
    
    /**
     * 返回固定位数的随机数字
     **/
    public static String randomDigits(int bits){
	return randomFromString("0123456789", bits);
    }
}

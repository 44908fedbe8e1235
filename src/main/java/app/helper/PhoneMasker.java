/*
 * Replaces a run of characters with asterisks, chiefly to hide the middle of an 11-digit mobile
 * number; invalid input yields an empty string, not the original.
 */
package app.helper;

public class PhoneMasker {
	/**
	 * 中国用户手机号码中间四位马赛克
	 */
	public static final String maskPhone(String mobile){
		if(mobile==null||!mobile.matches("[0-9]{11}")) return "";
		// Positions 3 to 6 are replaced, so "12345678901" becomes "123****8901".
		return maskRange(mobile,3,7);
	}
	
	public static final String maskRange(String orig,int start,int end){
		// end must be below the length, so the range can never cover the last character.
		if(orig==null||orig.equals("")||start>end||orig.length()-1<end) return "";
		StringBuffer origBuffer = new StringBuffer(orig);
		String ma="";
		for (int i=start;i<end;i++){
			ma+="*";
		}
		origBuffer.replace(start, end, ma);
		return origBuffer.toString();
	}
}

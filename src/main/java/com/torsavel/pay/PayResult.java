/*
 * Cuts the raw text at ';' and, for each part, keeps what lies between 'key={' and the part's last
 * '}'; a null input leaves all three fields null.
 */
package com.torsavel.pay;

/**
 * The answer of the Alipay client, "resultStatus={..};memo={..};result={..}", split into its parts.
 */
public class PayResult {

	public String resultStatus;
	public String memo;
	public String result;

	public PayResult(String rawResult) {
		if (rawResult == null)
			return;
		for (String part : rawResult.split(";")) {
			// "resultStatus" also starts with "result", so it must be tested first.
			if (part.startsWith("resultStatus"))
				resultStatus = valueOf(part, "resultStatus");
			else if (part.startsWith("memo"))
				memo = valueOf(part, "memo");
			else if (part.startsWith("result"))
				result = valueOf(part, "result");
		}
	}

	private String valueOf(String part, String key) {
		String prefix = key + "={";
		return part.substring(prefix.length(), part.lastIndexOf("}"));
	}
}

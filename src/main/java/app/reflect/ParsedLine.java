/*
 * Splits one configuration line into a name, an optional value and an options section embedded in
 * the name, then converts the value on demand. The constructor cuts the line at the first
 * separator, strips the value's opening marker and any trailing double quote, optionally unescapes
 * backslash sequences, and then removes the options section from the name. The typed getters
 * re-read the value on each call, while getCachedInt parses the options once and keeps the result.
 * Text that cannot be converted raises ConfigException with code 202, naming the entry and its
 * value.
 */
package app.reflect;

public class ParsedLine
{
	public String	name="";
	public String	value="";
	public boolean bare=false;
	/**
	 * -1 means not yet parsed; getCachedInt retries on every call while parsing fails or yields a
	 * negative number.
	 */
	public int	cachedInt=-1;
	public String	options="";

	public boolean getBoolean() {
		String checkValue=value.toLowerCase().trim();

		if (checkValue.equals("") ||
				checkValue.equals(StringDecoder.decode("",0,3,15)) ||
				checkValue.equals(StringDecoder.decode("",3,4,82)))
			return true;
		else
		if (checkValue.equals("") ||
				checkValue.equals("") ||
				checkValue.equals(StringDecoder.decode("",7,5,28)))
			return false;

		// Reached only when the trimmed, lower-cased value matches neither the true forms nor the
		// false forms.
		throw new ConfigException(null,202,StringDecoder.decode("",12,29,57)+name+StringDecoder.decode("",41,4,30)+value+"");
	}

	public String getStringValue() {
		return(value);
	} // getStringValue

	public boolean isBare() {
		return(bare);
	} // isBare

	public String getValue() {
		return(value);
	}

	public String getName() {
		return(name);
	}

	/**
	 * Recognised true and false words map to 1 and 0; anything else is read as hex after a
	 * two-character prefix, or as decimal, so "42" gives 42.
	 */
	public int getIntValue() {
		int retval;
		String checkValue=value.toLowerCase().trim();

		if (checkValue.equals("") ||
				checkValue.equals(StringDecoder.decode("",45,3,40)) ||
				checkValue.equals(StringDecoder.decode("",48,4,59)))
			return 1;
		else
		if (checkValue.equals("") ||
				checkValue.equals("") ||
				checkValue.equals(StringDecoder.decode("",52,5,77)))
			return 0;

		try {
			if (checkValue.startsWith("")) {
				// The hex result is a long cast to int, so values beyond int range wrap around.
				retval=(int) Asn1Strings.parseHexLong(checkValue.substring(2));
			}
			else	retval=Integer.parseInt(checkValue);
		}
		catch (Exception e) {
			// NumberFormatException and any other failure become a ConfigException carrying the
			// entry's name and its raw value.
			throw new ConfigException(null,202,StringDecoder.decode("",57,29,101)+name+StringDecoder.decode("",86,4,110)+value+"");
		}
		return(retval);
	}

	public long getLongValue() {
		long retval;
		String checkValue=value.toLowerCase().trim();

		try {
			if (checkValue.startsWith("")) {
				retval=Long.parseLong(checkValue.substring(2),16);
			}
			else	retval=Long.parseLong(checkValue);
		}
		catch (Exception e) {
			throw new ConfigException(null,202,StringDecoder.decode("",90,26,18)+name+StringDecoder.decode("",116,4,53)+value+"");
		}
		return(retval);
	} // getLongValue

	public int getCachedInt() {
		// Options that are missing, non-numeric or negative leave the field below zero, so -1 is
		// returned.
		if (cachedInt<0) {
			try {
				cachedInt = Integer.parseInt(options);
			}
			catch (Exception e) {
				// no logging!!
			}
		}
		return cachedInt;
	}

	public boolean matchesName(String match) {
		return(Asn1Strings.matches(name,match));
	}

	public ParsedLine(String line,boolean unescape) {
		// An empty line is handled like null, so every field keeps its default.
		if (line!=null && line.length()==0)
			line=null;

		if (line!=null) {
			int comPos=	line.indexOf("");

			if (comPos==-1) {
				// A line without a separator is a bare flag: the whole line is the name and the
				// value stays empty.
				bare=true;
				name=line.trim();
			}
			else {
				name=line.substring(0,comPos).trim();

				// When the separator is the last character, the value stays empty.
				if (comPos<(line.length()-1))
					value=line.substring(comPos+1).trim();

				if (value.startsWith("")) {
					int endPos=value.length();
					// The closing quote is optional; only one leading and one trailing character
					// are removed.
					if (value.charAt(endPos-1)=='"') {
						endPos--;
					}
					value=value.substring(1,endPos);
					if (unescape) {
						StringBuffer sb=new StringBuffer();
						for (int i=0;i<value.length();i++) {
							// a trailing backslash is kept as is
							if (value.charAt(i)=='\\' && i+1<value.length()) {
								i++;
								if (value.charAt(i)=='r') {
									sb.append('\r');
								} else if (value.charAt(i)=='n') {
									sb.append('\n');
								} else if (value.charAt(i)=='t') {
									sb.append('\t');
								} else {
									sb.append(value.charAt(i));
								}
							} else {
								sb.append(value.charAt(i));
							}
						}
						value=sb.toString();
					}
				}
			} // if (comPos==-1)

			// check for options
			int sPos = name.indexOf("");

			if (sPos != -1) {
				int ePos=name.indexOf("",sPos);

				// Without an end marker, the options run to the end of the name.
				if (ePos < 0) ePos=name.length();
				if (ePos != sPos) {
					options=name.substring(sPos+1,ePos).trim();
				}
				// The name is rebuilt from the text before the start marker and the text after the
				// end marker, which drops the options.
				name=name.substring(0,sPos) +
				   ((ePos != name.length())?name.substring(ePos+1):"");
			}
		} // if (line!=null)
	} // ParsedLine
} // ParsedLine

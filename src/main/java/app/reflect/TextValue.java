/*
 * Holds an ASN.1 time string with tag 23 by default. writeTo emits the text's bytes under the
 * current tag, and readFrom rebuilds the text from raw data. getText accepts tag 23 only with 13
 * characters, and tag 24 at any length.
 */
package app.reflect;

public class TextValue extends Asn1Node
{
	public String text="";

	public TextValue() {
		tag=23;
		setConstructed(false);
	}

	public String getText() {
		String retval;

		if (tag==23 && text.length()==13) { // 23 UTCtime
			// The two-digit year chooses one of two prefixes, with the split at 50.
			if (Integer.parseInt(text.substring(0,2))<50)
					retval=""+text;
			else	retval=""+text;
		}
		else if (tag==24) // 24 generalized time
				retval=text;
		else	throw new ConfigException(0,StringDecoder.decode("",340,31,35));

		if (retval.endsWith(""))
			retval=Asn1Strings.strip(retval,new char[] {});

		return retval;
	}

	@Override
	public void writeTo(Asn1Writer writer) {
		// getBytes and new String both use the platform default charset.
		writer.write(text.getBytes(),tag);
	}

	public TextValue(String s) {
		tag=23;
		this.text=s;
		setConstructed(false);
	}

	@Override
	public void readFrom() {
		this.text=new String(data);
	}
}

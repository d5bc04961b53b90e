/*
 * Holds an attribute's local name, namespace, prefix and value. equals accepts both plain strings
 * and other XmlAttributes, and hashCode follows the XmlAttribute comparison. toString renders
 * prefix, name and quoted value.
 */
package app.reflect;

import util.TextUtils;

public class XmlAttribute extends Attribute {
   public String localName;
   public String namespaceUri;
   public String prefix;
   public String value;

   public XmlAttribute(String localName, String namespaceUri, String prefix, String value) {
      this.localName = localName;
      this.namespaceUri = namespaceUri;
      this.prefix = prefix;
      this.value = value;
   }

   @Override
   public Object clone() throws CloneNotSupportedException {
      return super.clone();
   }

   @Override
   public boolean equals(Object other) {
      if(other instanceof String) {
         String name = (String)other;
         // A colon after the first character marks a prefixed name, compared against
         // prefix:localName; for example, "x:id" matches prefix "x" with local name "id".
         if(name.indexOf(':') > 0) {
            return name.equals(new StringBuilder().append(prefix).append(':').append(localName).toString());
         } else {
            return name.equals(localName);
         }
      } else if(!(other instanceof XmlAttribute)) {
         return super.equals(other);
      } else {
         XmlAttribute attribute = (XmlAttribute)other;
         // Prefix and value are ignored, so two attributes with the same namespace and local name
         // are equal whatever their prefixes.
         return namespaceUri.equals(attribute.namespaceUri) && localName.equals(attribute.localName);
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same two fields equals compares, so equal attributes hash alike.
      return 31 * namespaceUri.hashCode() + localName.hashCode();
   }

   @Override
   public String toString() {
      StringBuffer buffer = new StringBuffer();
      if(prefix.length() > 0) {
         TextUtils.appendPrefixed(new StringBuilder(), this.prefix, ":", buffer);
      }

      // Values containing a double quote are wrapped in single quotes.
      char quote;
      if(value.indexOf("\"") >= 0) {
         quote = '\'';
      } else {
         quote = '"';
      }

      buffer.append(new StringBuilder().append(localName).append("=").append(quote).append(value).append(quote).toString());
      return buffer.toString();
   }

   /**
    * Every field gets a non-null value, since equals, hashCode and toString dereference them.
    */
   public XmlAttribute() {
      localName = "";
      namespaceUri = "";
      prefix = "";
      value = "";
   }
}

/*
 * Tests for the reflect package's small types: a retry config, a line parser, a static registry, a
 * report relay, an encoded text value, an XML attribute and a message sender. Each test builds an
 * object and sets its package-visible fields directly to reach a branch. It then checks the
 * results, or the code carried by the ConfigException that is thrown. Registry.instance is static,
 * so registrySetInstance leaves its last installed registry in place for anything that runs after
 * it.
 */
package app.reflect;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ReflectJobsTest {
    @Test
    public void retryConfigDelays() {
        RetryConfig config = new RetryConfig();
        assertEquals(333, config.getDelay());
        // With the default delay 333, the expected 1997 is 166·4 + 333 + 1000. After delay 10 and
        // size 5 it is 20 + 10 + 1000 = 1030. Both fit half the delay in integer division (333/2 =
        // 166, 10/2 = 5) times four, plus the delay, plus the base.
        assertEquals(166 * 4 + 333 + 1000, config.computeDelay(1000));
        config.delay = 10;
        config.size = 5;
        assertEquals(20 + 10 + 1000, config.computeDelay(1000));
    }

    @Test
    public void parsedLineWithBlankedSeparators() {
        // the blanked separators split every line after its first character
        ParsedLine line = new ParsedLine("k 0x1f", false);
        assertEquals("", line.getName());
        assertEquals("x1f", line.getValue());
        assertEquals(15, line.getIntValue());
        assertEquals(15L, line.getLongValue());
        // Reading the int and long values still leaves the cached int at -1.
        assertEquals(-1, line.getCachedInt());
        assertEquals(202, assertThrows(ConfigException.class, line::getBoolean).code);
        // With the second flag true, the escaped \t becomes a real tab, and the opening quote
        // stays in the value while the closing one does not.
        assertEquals("\"a\tb", new ParsedLine("k=\"a\\tb\"", true).getValue());
    }

    @Test
    public void registrySetInstance() {
        Registry custom = new DefaultRegistry();
        Registry.setInstance(custom);
        assertSame(custom, Registry.instance);
        Registry.setInstance("java.lang.Integer");
        // An int is neither a Registry nor a String, and it leaves the registry named after
        // java.lang.Integer in place, as the next check shows.
        Registry.setInstance(42);
        assertEquals("java.lang.Integer", Registry.instance.getName());
        assertEquals(202, assertThrows(ConfigException.class, () -> Registry.setInstance("no.such.Type")).code);
        // A blank name installs a new DefaultRegistry, distinct from the one installed first.
        Registry.setInstance(" ");
        assertTrue(Registry.instance instanceof DefaultRegistry && Registry.instance != custom);
    }

    @Test
    public void reportRelayForwards() {
        List<String> got = new ArrayList<>();
        ReportRelay relay = new ReportRelay();
        relay.report(1, "lost", "lost");
        relay.listener = (level, format, text) -> got.add(level + format + "|" + text);
        relay.report(3, "fmt", "dropped");
        // The report made before the listener existed is dropped without error. The listener then
        // gets the level and format but an empty text, so only "3fmt|" is recorded.
        assertEquals(List.of("3fmt|"), got);
    }

    @Test
    public void textValueTextAndWriting() {
        TextValue value = new TextValue("991231235959Z");
        assertEquals("991231235959Z", value.getText());
        Asn1Writer writer = new Asn1Writer();
        value.writeTo(writer);
        // The output is the tag byte 0x17 (23), then 13 as the length byte (\r, the text's
        // length), then the text itself.
        assertEquals("\u0017\r991231235959Z", writer.out.toString());
        value.tag = 24;
        assertEquals("991231235959Z", value.getText());
        value.tag = 5;
        assertEquals(0, assertThrows(ConfigException.class, value::getText).code);
        TextValue read = new TextValue();
        read.data = "991231235959Z".getBytes();
        read.length = 13;
        read.readFrom();
        assertEquals("991231235959Z", read.getText());
    }

    @Test
    public void xmlAttributeEqualityAndText() {
        XmlAttribute attribute = new XmlAttribute("l", "ns", "p", "v");
        assertTrue(attribute.equals("p:l") && attribute.equals("l") && !attribute.equals("q:l"));
        // Equality ignores prefix and value and compares local name and namespace. The HashSet
        // check shows the hash code agrees with it.
        assertEquals(attribute, new XmlAttribute("l", "ns", "q", "w"));
        assertEquals(1, new java.util.HashSet<>(List.of(attribute, new XmlAttribute("l", "ns", "q", "w"))).size());
        assertNotEquals(attribute, new XmlAttribute("l", "other", "p", "v"));
        assertEquals("p:l=\"v\"", attribute.toString());
        // A value holding a double quote is wrapped in single quotes, and an empty prefix drops
        // the colon.
        assertEquals("l='a\"b'", new XmlAttribute("l", "ns", "", "a\"b").toString());
    }

    @Test
    public void messageSenderSendsAndRefuses() {
        List<byte[]> sent = new ArrayList<>();
        Transport transport = new Transport() {
            public int size() { return sent.size(); }
            public int limit() { return 10; }
            public void sendPayload(byte[] payload) { sent.add(payload); }
        };
        MessageSender sender = new MessageSender(transport);
        sender.send(new Command(5, new byte[] {1}));
        // The send records one line in the transport's writer and also passes a payload through
        // sendPayload, which is why two payloads are counted later.
        assertEquals(List.of("0x55"), transport.writer.lines);
        sender.index = 2;
        // Index 2 is refused with code 1 and index 6 is refused too. Index 0 lets the message
        // through, and its payload is sent.
        assertEquals(1, assertThrows(ConfigException.class, () -> sender.requireActive(new Message(7, null))).code);
        sender.index = 6;
        assertThrows(ConfigException.class, () -> sender.requireActive(new Message(7, null)));
        sender.index = 0;
        sender.requireActive(new Message(7, new byte[] {2}));
        assertEquals(2, sent.size());
        assertArrayEquals(new byte[] {2}, sent.get(1));
    }
}

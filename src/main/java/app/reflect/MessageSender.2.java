package app.reflect;

import app.log.StringHelpers;

public class MessageSender {

  public Transport source = null;
  public boolean sending = false;


  // Sends the command's payload, then passes the built text to the transport's writer.
  public void send(Command command) {
    source.sendPayload(command.payload());
    Transport transport = source;
    String text = StringHelpers.build(new StringBuilder()
        .append(StringDecoder.decode("",
        2621, 26, 126)).append(label(command.code)).append(""), "", command.code);
    String constant = textConstant;
    transport.writer.write(text, constant);
  }
}

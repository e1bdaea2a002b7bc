/*
 * Gson adapter that reads a Boolean from a JSON null, string, boolean or number token, and writes
 * it back as a JSON boolean or null.
 */
package im.velnetro.colorful.util;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class BooleanTypeAdapter extends TypeAdapter<Boolean> {
	  public Boolean readBoolean(JsonReader reader) throws IOException {
	    JsonToken peek = reader.peek();

	    // A string reads as true only when it equals "true" ignoring case, so "1" or "yes" read as
	    // false. A number reads as true when non-zero, so 2 gives true and 0 gives false.
	    switch (peek) {
	    case NULL:
	      reader.nextNull();
	      return null;
	    case STRING:
	      return Boolean.parseBoolean(reader.nextString());
	    case BOOLEAN:
	      return reader.nextBoolean();
	    case NUMBER:
	      // 数字按非 0 即 true 处理
	      return reader.nextInt() != 0;
	    default:
	      // Arrays, objects and other token types make reading fail instead of returning a
	      // default.
	      throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
	    }
	  }

	  public void writeBoolean(JsonWriter writer, Boolean value) throws IOException {
		    if (value == null) {
		      writer.nullValue();
		    } else {
		      writer.value(value.booleanValue());
		    }
		  }

		@Override
		public void write(JsonWriter out, Boolean value) throws IOException {
			writeBoolean(out,value);
		}

		@Override
		public Boolean read(JsonReader in) throws IOException {
			return readBoolean(in);
		}
}

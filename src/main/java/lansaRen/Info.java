package lansaRen;

import java.util.Map;

import org.json.JSONObject;

import SQ4huOo_painter.Decoder;
import Alnevio.Ticket;
import fpDOJT9_painter.JsonField;
import garlaTix.JsonUtils;
import telriDor.BaseModel;

public class Info extends BaseModel<Info.Detail> {

	public static class Detail {
		
		@JsonField("")
		public long id;
		
		@JsonField("")
		public String description;
		
		@JsonField("")
		public Link link;
		
		@JsonField("")
		public Map<String, Object> extras;
		
		@JsonField("")
		public Tag tag;
		
		@JsonField("")
		public Social social;
		
		@JsonField("")
		public Ticket.Price price = null;
	}
	
	public class Social {
		
		@JsonField("")
		public boolean verified = false;
		
		@JsonField("")
		public String facebook;
		
		@JsonField("")
		public String twitter;
		
		// Reads the fields from the JSON object, keeping the current values as defaults
		public void parse(Social origin, JSONObject obj) {
			try {
				if (obj != null) {
					verified = JsonUtils.getBoolean(obj, Decoder.decode(new byte[] {}, ""), verified);
					facebook = JsonUtils.getString(obj, Decoder.decode(new byte[] {}, ""), facebook);
					twitter = JsonUtils.getString(obj, Decoder.decode(new byte[] {}, ""), twitter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public class Link {
		
		@JsonField("")
		public String url;
		
		@JsonField("")
		public String label;
		
		@JsonField("")
		public int mode = 1;
		
		@JsonField("")
		public int version = 2;
	}
	
	public class Tag {
		
		@JsonField("")
		public String value;
	}
}

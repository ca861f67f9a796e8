package lansaRen;

import java.util.Map;

import org.json.JSONObject;

import SQ4huOo_painter.StringCipher;
import garlaTix.JsonUtils;
import telriDor.BaseModel;

public class LoginReply extends BaseModel<LoginReply.Data> {

	public static class Data {
		
		@fpDOJT9_painter.JsonName("")
		public long uid;
		
		@fpDOJT9_painter.JsonName("")
		public String token;
		
		@fpDOJT9_painter.JsonName("")
		public Link link;
		
		@fpDOJT9_painter.JsonName("")
		public Map<String, Object> extras;
		
		@fpDOJT9_painter.JsonName("")
		public Tag country;
		
		@fpDOJT9_painter.JsonName("")
		public Social social;
		
		@fpDOJT9_painter.JsonName("")
		public Alnevio.PlayerConfig.Config config = null;
	}
	
	public class Social {
		
		@fpDOJT9_painter.JsonName("")
		public boolean verified = false;
		
		@fpDOJT9_painter.JsonName("")
		public String facebook;
		
		@fpDOJT9_painter.JsonName("")
		public String twitter;
		
		// Reads the fields from the JSON object, keeping the current values as defaults
		public void parse(Social origin, JSONObject obj) {
			try {
				if (obj != null) {
					verified = JsonUtils.getBoolean(obj, StringCipher.decrypt(new byte[] {}, ""), verified);
					facebook = JsonUtils.getString(obj, StringCipher.decrypt(new byte[] {}, ""), facebook);
					twitter = JsonUtils.getString(obj, StringCipher.decrypt(new byte[] {}, ""), twitter);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public class Link {
		
		@fpDOJT9_painter.JsonName("")
		public String url;
		
		@fpDOJT9_painter.JsonName("")
		public String label;
		
		@fpDOJT9_painter.JsonName("")
		public int mode = 1;
		
		@fpDOJT9_painter.JsonName("")
		public int version = 2;
	}
	
	public class Tag {
		
		@fpDOJT9_painter.JsonName("")
		public String value;
	}
}

/*
 * Model whose payload is a list of Entry records, each holding an id, a product item, a code, a
 * float score, an integer status and a nested Label wrapping one string; PREFIX and SUFFIX are set
 * once at class load.
 */
package lansaRen;

import java.util.List;

import SQ4huOo_painter.StringCipher;
import telriDor.BaseModel;

public class TagList extends BaseModel<List<TagList.Entry>> {

	public static final String PREFIX;
	public static final String SUFFIX;
	
	// Decoded once when the class is loaded
	static {
		PREFIX = StringCipher.decrypt(new byte[] {}, "");
		SUFFIX = StringCipher.decrypt(new byte[] {}, "");
	}
	
	public class Entry {
		
		@fpDOJT9_painter.JsonName("")
		public int id;
		
		@fpDOJT9_painter.JsonName("")
		public ProductListReply.Item item;
		
		@fpDOJT9_painter.JsonName("")
		public String code;
		
		@fpDOJT9_painter.JsonName("")
		public float score;
		
		@fpDOJT9_painter.JsonName("")
		public int status;
		
		@fpDOJT9_painter.JsonName("")
		public Label tag;
	}
	
	public class Label {
		
		@fpDOJT9_painter.JsonName("")
		public String value;
	}
}

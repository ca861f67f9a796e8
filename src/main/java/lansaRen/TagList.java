package lansaRen;

import java.util.List;

import SQ4huOo_painter.Decoder;
import fpDOJT9_painter.JsonField;
import telriDor.BaseModel;

public class TagList extends BaseModel<List<TagList.Entry>> {

	public static final String PREFIX;
	public static final String SUFFIX;
	
	// Decoded once when the class is loaded
	static {
		PREFIX = Decoder.decode(new byte[] {}, "");
		SUFFIX = Decoder.decode(new byte[] {}, "");
	}
	
	public class Entry {
		
		@JsonField("")
		public int id;
		
		@JsonField("")
		public Catalog.Item item;
		
		@JsonField("")
		public String code;
		
		@JsonField("")
		public float score;
		
		@JsonField("")
		public int status;
		
		@JsonField("")
		public Label tag;
	}
	
	public class Label {
		
		@JsonField("")
		public String value;
	}
}

package lansaRen;

import java.util.List;

import Alnevio.Ticket;
import fpDOJT9_painter.JsonField;
import telriDor.BaseModel;

public class Catalog extends BaseModel<Catalog.Page> {

	public class Owner {
		
		@JsonField("")
		public String displayName;
	}
	
	public class Entry {
		
		@JsonField("")
		public Owner owner;
		
		@JsonField("")
		public long id;
	}
	
	public class Badge {
		
		@JsonField("")
		public String type;
		
		@JsonField("")
		public float weight;
	}
	
	public class Author {
		
		@JsonField("")
		public String avatar;
		
		@JsonField("")
		public String name;
		
		@JsonField("")
		public String bio;
	}
	
	public class Stats {
		
		@JsonField("")
		public long views;
		
		@JsonField("")
		public int count;
	}
	
	public class Item {
		
		@JsonField("")
		public List<Badge> badges;
		
		@JsonField("")
		public int type;
		
		@JsonField("")
		public List<Alnevio.Venue.Seat> seats;
		
		@JsonField("")
		public float score;
		
		@JsonField("")
		public int id;
		
		@JsonField("")
		public Ticket.Plan plan;
		
		@JsonField("")
		public String title;
	}
	
	public class Page {
		
		@JsonField("")
		public List<Item> items;
		
		@JsonField("")
		public List<Entry> featured;
		
		@JsonField("")
		public List<Entry> entries;
	}

}

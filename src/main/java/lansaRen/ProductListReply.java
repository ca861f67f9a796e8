package lansaRen;

import java.util.List;

import telriDor.BaseModel;

public class ProductListReply extends BaseModel<ProductListReply.Products> {

	public class Owner {
		
		@fpDOJT9_painter.JsonName("")
		public String productId;
	}
	
	public class Product {
		
		@fpDOJT9_painter.JsonName("")
		public Owner owner;
		
		@fpDOJT9_painter.JsonName("")
		public long id;
	}
	
	public class Badge {
		
		@fpDOJT9_painter.JsonName("")
		public String type;
		
		@fpDOJT9_painter.JsonName("")
		public float weight;
	}
	
	public class Author {
		
		@fpDOJT9_painter.JsonName("")
		public String avatar;
		
		@fpDOJT9_painter.JsonName("")
		public String name;
		
		@fpDOJT9_painter.JsonName("")
		public String bio;
	}
	
	public class Stats {
		
		@fpDOJT9_painter.JsonName("")
		public long views;
		
		@fpDOJT9_painter.JsonName("")
		public int count;
	}
	
	public class Item {
		
		@fpDOJT9_painter.JsonName("")
		public List<Badge> badges;
		
		@fpDOJT9_painter.JsonName("")
		public int type;
		
		@fpDOJT9_painter.JsonName("")
		public List<Object> seats;
		
		@fpDOJT9_painter.JsonName("")
		public float score;
		
		@fpDOJT9_painter.JsonName("")
		public int id;
		
		@fpDOJT9_painter.JsonName("")
		public Object plan;
		
		@fpDOJT9_painter.JsonName("")
		public String title;
	}
	
	public class Products {
		
		@fpDOJT9_painter.JsonName("")
		public List<Item> items;
		
		@fpDOJT9_painter.JsonName("")
		public List<Product> inApp;
		
		@fpDOJT9_painter.JsonName("")
		public List<Product> subscriptions;
	}

}

package lansaRen;

import java.util.List;

import telriDor.BaseModel;

public class ProductListReply extends BaseModel<ProductListReply.Products> {

	public class Owner {
		
		@fpDOJT9_painter.RenbeDor_2("")
		public String VOyBDhh_painter;
	}
	
	public class Product {
		
		@fpDOJT9_painter.RenbeDor_2("")
		public Owner LvzIeqd_painter;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public long id;
	}
	
	public class Badge {
		
		@fpDOJT9_painter.RenbeDor_2("")
		public String type;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public float weight;
	}
	
	public class Author {
		
		@fpDOJT9_painter.RenbeDor_2("")
		public String avatar;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public String name;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public String bio;
	}
	
	public class Stats {
		
		@fpDOJT9_painter.RenbeDor_2("")
		public long views;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public int count;
	}
	
	public class Item {
		
		@fpDOJT9_painter.RenbeDor_2("")
		public List<Badge> badges;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public int type;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public List<Object> seats;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public float score;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public int id;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public Object plan;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public String title;
	}
	
	public class Products {
		
		@fpDOJT9_painter.RenbeDor_2("")
		public List<Item> items;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public List<Product> f5e7MQb_painter;
		
		@fpDOJT9_painter.RenbeDor_2("")
		public List<Product> i7EOUuo_painter;
	}

}

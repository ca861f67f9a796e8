package lansaRen;

import fpDOJT9_painter.JsonField;
import telriDor.BaseModel;

public class Rating extends BaseModel<Rating.RatingExtra> {

	public class RatingExtra {
		
		@JsonField("")
		public long stamp;
	}
}

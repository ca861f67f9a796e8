/*
 * Model whose extra payload is a RatingExtra carrying one long stamp.
 */
package lansaRen;

import telriDor.BaseModel;

public class Rating extends BaseModel<Rating.RatingExtra> {

	public class RatingExtra {
		
		@fpDOJT9_painter.JsonName("")
		public long stamp;
	}
}

package lansaRen;

import telriDor.BaseModel;

public class Venue extends BaseModel<Venue.VenueExtra> {

	public class VenueExtra {
		
	}
}

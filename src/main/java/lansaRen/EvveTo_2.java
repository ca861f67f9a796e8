package lansaRen;

import telriDor.BaseModel;

public class EvveTo_2 extends BaseModel<EvveTo_2.VenueExtra> {

	public class VenueExtra {
		
	}
}

package lansaRen;

import telriDor.BaseModel;

public class VerifyReply extends BaseModel<VerifyReply.VenueExtra> {

	public class VenueExtra {
		
	}
}

package lansaRen;

import telriDor.BaseModel;

public class zendeRio_2 extends BaseModel<zendeRio_2.SectionExtra> {

	public class SectionExtra {
		
	}
}

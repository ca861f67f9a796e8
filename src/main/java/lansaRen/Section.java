package lansaRen;

import telriDor.BaseModel;

public class Section extends BaseModel<Section.SectionExtra> {

	public class SectionExtra {
		
	}
}

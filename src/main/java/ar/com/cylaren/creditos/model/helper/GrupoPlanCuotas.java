/*
 * Groups PlanCuotas under one sale modality. The list starts out empty, so callers can add to it
 * directly.
 */
package ar.com.cylaren.creditos.model.helper;

import java.util.*;
import lombok.*;

@Getter @Setter
public class GrupoPlanCuotas {
	private short codModalidadVenta;
	private List<PlanCuotas> planes = new ArrayList<PlanCuotas>();
}

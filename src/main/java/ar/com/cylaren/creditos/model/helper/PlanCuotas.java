/*
 * A subtype of BasePlanCuotas with no additions, used in the sales plan groups.
 */
package ar.com.cylaren.creditos.model.helper;

public class PlanCuotas extends BasePlanCuotas {
}

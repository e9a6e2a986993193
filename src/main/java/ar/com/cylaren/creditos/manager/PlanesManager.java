/*
 * Computes installment options for a sale or a refinancing from the Plan table. The financed
 * amount is importe minus cuotaInicial, and cuotaInicial must be the smaller of the two. Each
 * plan's total is that amount scaled by (CIEN + valTasa) / CIEN and split evenly over its
 * cntCuotas. Sales plans are grouped by codModalidadVenta in query order, and refinancing plans
 * come back as a flat list ordered by number of cuotas.
 */
package ar.com.cylaren.creditos.manager;

import ar.com.cylaren.creditos.common.BusinessException;
import ar.com.cylaren.creditos.model.helper.*;
import java.math.*;
import java.util.*;
import org.springframework.stereotype.Component;

@Component
public class PlanesManager extends GenericManager<Plan, Short> {

	public PlanesManager() {
		super(Plan.class);
	}

	public List<Plan> obtenerPlanes() {
		return consultar("from Plan order by codPlan");
	}

	public List<GrupoPlanCuotas> calcularPlanes(short codModalidadVenta, short codTipoCliente, BigDecimal importe,
			BigDecimal cuotaInicial) throws BusinessException {
		BigDecimal financiado = financiado(importe, cuotaInicial);
		Map<Short, GrupoPlanCuotas> grupos = new LinkedHashMap<Short, GrupoPlanCuotas>();
		for (Plan plan : this.<Plan>consultar("from Plan where flgRefinanciacion = false order by codModalidadVenta, cntCuotas")) {
			// A filter code of 0 matches every plan, and any other code must equal the plan's
			// code. For example, (0, 2) keeps every modalidad but only tipo de cliente 2.
			if (codModalidadVenta != 0 && plan.getCodModalidadVenta() != codModalidadVenta
					|| codTipoCliente != 0 && plan.getCodTipoCliente() != codTipoCliente)
				continue;
			// The LinkedHashMap keeps the groups in first-seen order, which follows the query's
			// order by codModalidadVenta.
			GrupoPlanCuotas grupo = grupos.get(plan.getCodModalidadVenta());
			if (grupo == null) {
				grupo = new GrupoPlanCuotas();
				grupo.setCodModalidadVenta(plan.getCodModalidadVenta());
				grupos.put(plan.getCodModalidadVenta(), grupo);
			}
			grupo.getPlanes().add(calcular(new PlanCuotas(), plan, financiado));
		}
		return new ArrayList<GrupoPlanCuotas>(grupos.values());
	}

	public List<GrupoPlanCuotas> calcularPlanesParaClienteImporte(short codTipoCliente, BigDecimal importe, BigDecimal cuotaInicial)
			throws BusinessException {
		// Passes 0 as the modalidad, so no modalidad filter applies.
		return calcularPlanes((short) 0, codTipoCliente, importe, cuotaInicial);
	}

	public List<BasePlanCuotas> calcularPlanesParaRefinanciarImporte(BigDecimal importe, BigDecimal cuotaInicial)
			throws BusinessException {
		BigDecimal financiado = financiado(importe, cuotaInicial);
		List<BasePlanCuotas> planes = new ArrayList<BasePlanCuotas>();
		for (Plan plan : this.<Plan>consultar("from Plan where flgRefinanciacion = true order by cntCuotas"))
			planes.add(calcular(new BasePlanCuotas(), plan, financiado));
		return planes;
	}

	private static BigDecimal financiado(BigDecimal importe, BigDecimal cuotaInicial) throws BusinessException {
		// Equal values are rejected as well, so the financed amount is always positive.
		if (cuotaInicial.compareTo(importe) >= 0)
			throw new BusinessException("La cuota inicial debe ser menor que el importe");
		return importe.subtract(cuotaInicial);
	}

	private static <P extends BasePlanCuotas> P calcular(P planCuotas, Plan plan, BigDecimal financiado) {
		// The product is divided back by CIEN and rounded half up to 2 decimals before it is split
		// into cuotas.
		BigDecimal total = financiado.multiply(CreditosManager.CIEN.add(plan.getValTasa())).divide(CreditosManager.CIEN, 2,
				RoundingMode.HALF_UP);
		planCuotas.setPlan(plan);
		// The split also rounds half up to 2 decimals, so a total of 1000.00 over 3 cuotas gives
		// 333.33, and the cuotas add up to 999.99. A plan with 0 cuotas makes BigDecimal.divide
		// throw ArithmeticException.
		planCuotas.setValCuota(total.divide(BigDecimal.valueOf(plan.getCntCuotas()), 2, RoundingMode.HALF_UP));
		return planCuotas;
	}
}

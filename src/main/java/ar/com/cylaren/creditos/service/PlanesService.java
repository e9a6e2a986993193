/*
 * Declares the remote contract for installment plans: listing the configured plans and computing
 * plan options for an amount and an initial installment. The options can be computed for
 * refinancing, for a client type, or as a simulation that also takes a sale modality.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.BusinessException;
import ar.com.cylaren.creditos.model.helper.BasePlanCuotas;
import ar.com.cylaren.creditos.model.helper.GrupoPlanCuotas;
import ar.com.cylaren.creditos.model.helper.Plan;

import java.math.BigDecimal;
import java.util.List;

public interface PlanesService {

    List<Plan> listaPlanes();

    List<BasePlanCuotas> calcularPlanesParaRefinanciarImporte(BigDecimal importe, BigDecimal cuotaInicial) throws BusinessException;

    List<GrupoPlanCuotas> calcularPlanesParaClienteImporte(short codTipoCliente, BigDecimal importe, BigDecimal cuotaInicial) throws BusinessException;

    List<GrupoPlanCuotas> simularPlanes(short codModalidadVenta, short codTipoCliente, BigDecimal importe, BigDecimal cuotaInicial) throws BusinessException;
}

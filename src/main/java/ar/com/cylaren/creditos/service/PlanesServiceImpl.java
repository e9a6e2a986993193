/*
 * Exposes installment-plan calculations to Flex clients as the Spring bean planesService on the
 * my-amf channel. Each call is delegated to PlanesManager with its arguments unchanged. A
 * BusinessException from the manager passes straight through to the client.
 */
package ar.com.cylaren.creditos.service;

import ar.com.cylaren.creditos.common.BusinessException;
import ar.com.cylaren.creditos.manager.PlanesManager;
import ar.com.cylaren.creditos.model.helper.BasePlanCuotas;
import ar.com.cylaren.creditos.model.helper.GrupoPlanCuotas;
import ar.com.cylaren.creditos.model.helper.Plan;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.flex.remoting.RemotingDestination;
import org.springframework.stereotype.Service;

@Service("planesService")
@RemotingDestination(channels = "my-amf")
public class PlanesServiceImpl implements PlanesService {

    private @Resource PlanesManager manager;

    public List<Plan> listaPlanes() {
        return manager.obtenerPlanes();
    }

    public List<GrupoPlanCuotas> calcularPlanesParaClienteImporte(short codTipoCliente, BigDecimal importe, BigDecimal cuotaInicial) throws BusinessException {
        return manager.calcularPlanesParaClienteImporte(codTipoCliente, importe, cuotaInicial);
    }

    public List<BasePlanCuotas> calcularPlanesParaRefinanciarImporte(BigDecimal importe, BigDecimal cuotaInicial) throws BusinessException {
        return manager.calcularPlanesParaRefinanciarImporte(importe, cuotaInicial);
    }

    /**
     * Simulation has no manager method of its own. It uses the general calcularPlanes, which takes
     * both the sale modality and the client type, while calcularPlanesParaClienteImporte takes
     * only the client type.
     */
    public List<GrupoPlanCuotas> simularPlanes(short codModalidadVenta, short codTipoCliente, BigDecimal importe, BigDecimal cuotaInicial) throws BusinessException {
        return manager.calcularPlanes(codModalidadVenta, codTipoCliente, importe, cuotaInicial);
    }
}

/*
 * Integration tests for the credit operations, run over AMF against the server that ServidorTest
 * starts. Every test sells at least one credit through vender and then checks plans, debt, overdue
 * state, printed pagarés, consultations with authorization, manual credits, write-offs,
 * refinancing and listings. Because all tests share one in-memory database, counts are taken
 * relative to a value read just before, and any parameter that is switched on is switched back
 * off.
 */
package ar.com.cylaren.creditos;

import static org.junit.Assert.*;

import ar.com.cylaren.creditos.model.*;
import ar.com.cylaren.creditos.model.helper.*;
import ar.com.cylaren.creditos.remoting.model.*;
import java.nio.file.*;
import java.util.*;
import org.junit.Test;

public class CreditosTest extends ServidorTest {

	@Test
	public void planesVentaYDetalle() throws Exception {
		// The expected value "r=6" is a list size, because igual compares lists by their number of
		// elements.
		igual("r=6", "planes.listaPlanes");
		igual("r[0].planes[0].valCuota=345.00", "planes.calcularPlanesParaClienteImporte", 1, 1000, 100);
		igual("r=1", "planes.simularPlanes", 2, 1, 1000, 100);
		falla("BusinessException", "planes.simularPlanes", 1, 1, 1000, 1000);
		igual("r=3", "creditos.getPlazosDePagoPrimerVencimiento", 1, 1000, 100, 0);
		// The fiscal-printer flag stays on only for this sale, so the sale is printed to
		// target/fiscal.txt and later sales in the shared database are not.
		guardar("COMERCIO_CON_IMPRESORA_FISCAL", "true");
		Credito credito = vender("30100100", 30);
		guardar("COMERCIO_CON_IMPRESORA_FISCAL", "false");
		// The file is appended to on every print, so the test checks that it contains the credit
		// number rather than comparing the whole file.
		assertTrue(new String(Files.readAllBytes(Paths.get("target/fiscal.txt"))).contains(credito.getNroCredito()));
		int codCliente = credito.getClientexComercio().getCliente().getCodCliente(), codCredito = credito.getCodCredito();
		// The expected debt of 1035.00 is the three cuotas of 345.00 that vender sells.
		igual("r.valDeuda=1035.00", "clientes.obtener", codCliente);
		igual("r=1", "creditos.listaCreditosPorClientexComercio", codCliente, 15);
		igual("r=1", "creditos.obtenerCreditosActivos", codCliente, 15);
		igual("r=false", "creditos.tieneCreditosVencidos", codCliente, 15);
		igual("r.strEstadoDeProceso=Pendiente", "creditos.getDetalleCredito", codCredito);
		// Right after the sale, the same document cannot buy again while this credit is not
		// cancelled.
		falla("ClienteSinCreditoCancelado", "clientesxComercio.buscarParaVender", "30100100");
		igual("r.nroCredito=" + credito.getNroCredito(), "creditos.obtener", codCredito);
		// The size is read before deleting so that credits left by other tests do not matter; the
		// next check expects exactly one fewer.
		int creditos = ((List<?>) llamar("creditos.lista")).size();
		llamar("creditos.borrar", codCredito);
		igual("r=" + (creditos - 1), "creditos.lista");
	}

	@Test
	public void cuotasMoraYPagare() throws Exception {
		// A first due date 40 days in the past makes the credit overdue, which produces the 40
		// days of mora checked below.
		Credito credito = vender("30100200", -40);
		ClientexComercio clientexComercio = credito.getClientexComercio();
		int codCliente = clientexComercio.getCliente().getCodCliente();
		igual("r=true", "creditos.tieneCreditosVencidos", codCliente, 15);
		igual("r=3", "creditos.buscarCuotasDeCredito", credito.getCodCredito());
		igual("r=3", "creditos.buscarCuotas", clientexComercio);
		igual("r[0].valPunitorios=60.38", "creditos.buscarCuotasConFechaPago", clientexComercio, dia(-5));
		igual("r.cntDiasMora=40", "creditos.recalcularCredito", credito.getCodCredito());
		llamar("clientes.recalcularCliente", codCliente);
		igual("r.cntDiasMora=40", "clientes.obtener", codCliente);
		igual("r=Registra 40 dias de mora con una deuda de $ 1035.00", "general.personaTieneMora", "30100200");
		igual("r=Sin mora", "general.personaTieneMora", "1");
		// The expected 18965.00 is the 20000 limit that the clientes test gets for an unknown
		// document, minus this client's 1035.00 debt.
		igual("r.valCupo=18965.00", "general.personaTieneMoraYCupoGlobal", "30100200");
		String nro = credito.getNroCredito();
		// pdf returns only the inflated stream text, so the checks look for words inside the page
		// content.
		assertFalse(pdf("creditos.generarCredito", credito.getCodCredito()).contains("AVAL"));
		assertTrue(pdf("creditos.reimprimirCreditoConAval", nro).contains("(AVAL)") && pdf("creditos.reimprimirCredito", nro).contains("PAGARE N\u00b0 " + nro));
		falla("NoExisteRegistro", "creditos.reimprimirCredito", "x");
	}

	@Test
	public void consultaAutorizacionYCreditoManual() throws Exception {
		int codCliente = vender("40100100", -40).getClientexComercio().getCliente().getCodCliente();
		igual("r.valCupo=18965.00", "general.realizarConsultaEstadoCrediticio", "40100100", true);
		// getR returns the result kept by the igual call just above.
		int codConsulta = ((ConsultaEstadoCrediticioExtendido2) getR()).getCodConsulta();
		List<RespuestaView> respuestas = Arrays.asList(new RespuestaView());
		VerificacionTelefonica verificacion = new VerificacionTelefonica();
		verificacion.setNroTelefono("4444");
		// This call, which passes a phone verification, is expected to return null; the phone
		// number is then read back.
		igual("r=null", "general.guardarConsultaEstadoCrediticio", codConsulta, 1, respuestas, 500, 1, verificacion);
		igual("r.nroTelefono=4444", "general.getVerificacionTelefonica", codConsulta);
		String codigo = llamar("general.guardarYAutorizarConsultaEstadoCrediticio", codConsulta, 1, respuestas, 500, 1);
		igual("r=" + codigo, "general.obtenerCodigoAutorizacionDeConsulta", codConsulta);
		guardar("AUTORIZACION_AUTOMATICA", "true");
		// With automatic authorization on, the same save returns the code that crearCreditoManual
		// accepts further down.
		codigo = llamar("general.guardarConsultaEstadoCrediticio", codConsulta, 1, respuestas, 500, 1, null);
		guardar("AUTORIZACION_AUTOMATICA", "false");
		igual("r.nroCredito=M-1", "creditos.crearCreditoManual", codCliente, 15, 600, 0, 2, 300, false, false, 30, dia(-10), "M-1", codigo, 12);
		// The expected debt rises from 1035.00 to 1635.00 by the 600 of the manual credit.
		igual("r.valDeuda=1635.00", "clientes.obtener", codCliente);
		// The same call with the code "X" is rejected, even with a new credit number.
		falla("AutorizacionInvalida", "creditos.crearCreditoManual", codCliente, 15, 600, 0, 2, 300, false, false, 30, dia(0), "M-2", "X", 12);
	}

	@Test
	public void bajaYRefinanciacion() throws Exception {
		String nro = vender("60100100", 30).getNroCredito();
		// The credit number is looked up under document "1", which does not own it, so no record
		// is found.
		falla("NoExisteRegistro", "creditos.buscarParaDarDeBaja", "1", nro);
		Credito credito = llamar("creditos.buscarParaDarDeBaja", "60100100", nro);
		// The last argument is checked as a password: "x" is rejected, while "admin123", the admin
		// password used at login, is accepted.
		falla("UsuarioDesconocido", "creditos.bajaCredito", credito, "devuelto", null, "x");
		igual("r=true", "creditos.bajaCredito", credito, "devuelto", null, "admin123");
		// Once the credit is written off, it can no longer be found for a second write-off.
		falla("ModelException", "creditos.buscarParaDarDeBaja", "60100100", nro);
		// Two credits of 1035.00 each add up to the 2070 passed as the amount to refinance.
		List<Credito> creditos = Arrays.asList(vender("60100200", -40), vender("60100200", 30));
		List<BasePlanCuotas> planes = llamar("planes.calcularPlanesParaRefinanciarImporte", 2070, 300);
		// The fourth argument 200 is rejected, while 300, the value given when the plans were
		// calculated, is accepted on the next line.
		falla("BusinessException", "creditos.refinanciarCreditos", creditos, 2070, 0, 200, planes.get(0));
		Credito nuevo = llamar("creditos.refinanciarCreditos", creditos, 2070, 0, 300, planes.get(0));
		igual("r.refinanciaciones=2", "creditos.getDetalleCredito", nuevo.getCodCredito());
		igual("r.codEstadoDeCredito=3", "creditos.obtener", creditos.get(0).getCodCredito());
		// After refinancing, the client cannot buy while the refinancing is active.
		falla("ClienteConRefiActiva", "clientesxComercio.buscarParaVender", "60100200");
	}

	@Test
	public void presentacionYListados() throws Exception {
		String nro = vender("60100300", 30).getNroCredito();
		List<Credito> creditos = llamar("creditos.buscarParaPresentacion", true);
		// The newest sale is expected as the last element of the list.
		assertEquals(nro, creditos.get(creditos.size() - 1).getNroCredito());
		creditos = llamar("creditos.buscarParaReporte", dia(0), dia(0), 1, 0, true);
		assertEquals(nro, creditos.get(creditos.size() - 1).getNroCredito());
		igual("r=0", "creditos.buscarParaReporte", dia(0), dia(0), 1, 80, false);
		igual("r=4", "creditos.listEstadosDeProceso");
		// The listing covers yesterday through today, so it includes the credit sold above.
		assertTrue(pdf("creditos.generarListadoDesdeHasta", dia(-1), dia(0)).contains(nro));
	}
}

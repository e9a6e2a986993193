package ar.com.cylaren.creditos;

import static org.junit.Assert.*;

import ar.com.cylaren.creditos.model.*;
import org.junit.Test;

public class ClientesTest extends ServidorTest {

	@Test
	public void clientes() throws Exception {
		Cliente cliente = llamar("clientes.guardar", new Cliente());
		cliente.setStrDocumento("20200100");
		llamar("clientes.guardar", cliente);
		igual("r.codCliente=" + cliente.getCodCliente(), "clientes.buscar", "20200100");
		falla("NoExisteRegistro", "clientes.buscar", "1");
		igual("r.strDocumento=20200100", "clientes.obtener", cliente.getCodCliente());
		int clientes = ((java.util.List<?>) llamar("clientes.lista")).size();
		llamar("clientes.borrar", cliente.getCodCliente());
		igual("r=" + (clientes - 1), "clientes.lista");
	}

	@Test
	public void clientesDelComercio() throws Exception {
		ClientexComercio clientexComercio = new ClientexComercio();
		clientexComercio.setCliente(new Cliente());
		clientexComercio.getCliente().setStrDocumento("20200200");
		clientexComercio.getCliente().setStrNombreCompleto("Ruiz Ana");
		int codCliente = ((ClientexComercio) llamar("clientesxComercio.crear", clientexComercio)).getCliente().getCodCliente();
		igual("r.codComercio=15", "clientesxComercio.buscarDeComercioPropio", "20200200");
		igual("r[0].codCliente=" + codCliente, "clientes.buscarPorClienteOCredito", null, "uiz a", null);
		igual("r=1", "clientes.buscarPorClienteOCredito", "20200200", "", "");
		falla("NoExisteRegistro", "clientes.buscarPorClienteOCredito", null, "Nadie", null);
		igual("r=1", "clientesxComercio.buscarParaCobrar", codCliente, false);
		falla("NoExisteRegistro", "clientesxComercio.buscarParaCobrar", codCliente, true);
		igual("r=1", "clientesxComercio.buscarParaVender", "20200200");
		falla("ModeloDeDatosInconsistente", "clientes.guardarHuellaDigital", codCliente, 99, new byte[] { 1 });
		igual("r=false", "clientes.tieneHuellaDigitalRegistrada", codCliente, 15);
		llamar("clientes.guardarHuellaDigital", codCliente, 15, new byte[] { 7 });
		igual("r=true", "clientes.tieneHuellaDigitalRegistrada", codCliente, 15);
		assertArrayEquals(new byte[] { 7 }, (byte[]) llamar("clientes.obtenerHuellaDigital", codCliente));
		assertArrayEquals(new byte[] { 4 }, (byte[]) llamar("clientes.obtenerFoto", vender("20200201", 9).getClientexComercio().getCliente().getCodCliente()));
		llamar("clientes.crearTelefonoDeCliente", new Telefono());
		igual("r.cliente.codCliente=" + codCliente, "clientes.buscarParaVender", "20200200");
		igual("r.cliente=null", "clientes.buscarParaVender", "1");
		igual("r.valCupo=20000", "clientes.buscarParaVender", "1");
		llamar("parametros.borrar", "NRO_COMERCIO");
		falla("ConfigurationException", "clientesxComercio.crear", clientexComercio);
	}
}
